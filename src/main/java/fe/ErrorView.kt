package fe

import common.ServerErrorView

/** A view that is handed the server errors of its requests. */
interface ErrorView : ServerErrorView
