package app.info

/** Buttons of the info screen, in display order (SupportMenuItems); each has a label in InfoFragmentKt. */
enum class InfoButtonType {
    FAQ,
    CLAIM_FORM,
    CONTACT_SUPPORT,
    SHARE_APP,
    RESPONSIBLE_GAMING,
    GAME_LIMITS,
    TUTORIAL,
    ABOUT_APP,
    CONTACTS,
    FACEBOOK,
    WEBSITE,
}
