package app.syndicate.fraction

/** The player gets no ObveNor offer (no user, a failed call or access not given). */
data object NoObveNor : ObveNorBase()
