package unnamed

object SpTableFactory {
    // The table takes the first name; every table shares SpStorage's one store.
    fun getSpTable(name: String, key: String, fileName: String): SpConfigHelper.SpTable = SpConfigHelper.SpTable(name)
}
