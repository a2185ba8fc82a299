/*
 * Swaps each bullet that PasswordTransformationMethod shows for a hidden character for a larger
 * black circle, by wrapping the platform's transformed text and replacing that character whenever
 * it is read.
 */
package id.ixdanex.app.util

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides a password with larger dots (●) than Android's own (•).
 */
object BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(super.getTransformation(source, view))
    }

    private class PasswordCharSequence(private val transformation: CharSequence) : CharSequence {
        override val length: Int
            get() = transformation.length

        override fun get(index: Int): Char {
            val c = transformation[index]
            // Only the platform bullet is replaced; any other character passes through unchanged.
            return if (c == '\u2022') '\u25CF' else c
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // The slice is wrapped again so that substring reads also get the larger dots.
            return PasswordCharSequence(transformation.subSequence(startIndex, endIndex))
        }

        override fun toString(): String {
            return transformation.toString()
        }
    }
}
