package domain

import app.chat2.UserInfo

/** Who opens a chat session: the stored player (none when logged out) and the chat flow's label. */
data class ChatUser(val userInfo: UserInfo?, val chatHash: String?)
