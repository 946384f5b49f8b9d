// Stand-in for the outside tagging SDK's TagsManager (not served by any registry): it only keeps the
// configuration that App hands it at start.
package tags

import tagconfig.TagsConfig

object TagsManager {
    @Volatile
    var config: TagsConfig? = null
        private set

    fun init(config: TagsConfig) {
        this.config = config
    }
}
