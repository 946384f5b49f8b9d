package app.info

/** Section titles of the info screen, in display order (SupportMenuItems). */
enum class InfoTitleType {
    SUPPORT,
    APPLICATION,
    CONTACTS,
}
