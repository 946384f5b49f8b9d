// Stand-in for the outside tagging SDK's TagsConfig (not served by any registry): the flag App passes at start.
package tagconfig

data class TagsConfig(val enabled: Boolean)
