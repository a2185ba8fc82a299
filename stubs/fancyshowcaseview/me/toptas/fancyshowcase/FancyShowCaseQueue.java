// Stand-in for FancyShowCaseView's FancyShowCaseQueue (not served): shows its guides one after the
// other; hiding the current guide shows the next.
package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> queue = new ArrayDeque<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public void show() {
        if (current == null) showNext();
    }

    public FancyShowCaseView getCurrent() {
        return current;
    }

    private void showNext() {
        current = queue.poll();
        if (current == null) return;
        current.setOnHidden(new Runnable() {
            @Override public void run() {
                showNext();
            }
        });
        current.show();
    }
}
