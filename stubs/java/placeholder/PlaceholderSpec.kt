// Stand-in for Compose UI text's Placeholder: packed width and height, and vertical alignment.
package placeholder

class PlaceholderSpec(val width: Long, val height: Long, val placeholderVerticalAlign: Int)
