package model

/** A chat room as loaded from the server and kept in the local cache. */
data class ChatRoom(val id: String, var isWatched: Boolean, val title: String = "")
