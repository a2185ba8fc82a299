// Stand-in for the YouTube-extractor library's VideoMeta: the data of an extracted video. The
// stand-in extractor finds none, so the app receives no instance of it.
package at.huber.youtubeExtractor

class VideoMeta
