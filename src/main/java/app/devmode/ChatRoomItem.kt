package app.devmode

/** The dev-mode row of the test chat-room switch. */
object ChatRoomItem
