package jsonmodel

/** Marker of the quick-bet (MelveDor) JSON body types that the server's wager offers are read into. */
interface JsonModel
