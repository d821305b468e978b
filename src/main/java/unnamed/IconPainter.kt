package unnamed

/** The object AppDatabase's companion keeps as latestSpec ([kind] 18 of an R8-merged class); nothing reads it. */
class IconPainter(val kind: Int)
