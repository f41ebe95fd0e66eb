package mvp

/** A presenter's view. */
interface MvpView
