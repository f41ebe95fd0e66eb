package avatar

/** The image server's answer to an avatar upload. */
class AvatarResponse
