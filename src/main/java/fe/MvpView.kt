package fe

/** A screen that a presenter drives. */
interface MvpView
