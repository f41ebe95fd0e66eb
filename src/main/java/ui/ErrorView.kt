package ui

import common.ServerErrorView

/** A view that server errors are shown on. */
interface ErrorView : ServerErrorView
