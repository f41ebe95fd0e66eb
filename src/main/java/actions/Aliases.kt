package actions

typealias ActionType = action.ReactionAction

typealias TypeAction = action.ReactionAction
