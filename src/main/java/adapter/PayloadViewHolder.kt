package adapter

/**
 * A holder that can rebind only the changed parts of its row from the adapter's payloads.
 */
interface PayloadViewHolder {

    fun bindPayloads(payloads: List<Any>)

}
