package proxyonly

import libmap.RowInserter
import proxyonly.model.ProxyRow
import proxyonly.model.ProxyStoreRow
import proxyonly.model.ProxyWriterRow

// DAO holders: each keeps Room's insert adapter for its rows, which UiActionHandler's kinds 13-17 run on a connection.

class ProxyBinding(@JvmField val dao: RowInserter<ProxyRow>)

class ProxyBatch(@JvmField val dao: RowInserter<ProxyRow>)

class ProxyStore(@JvmField val dao: RowInserter<ProxyStoreRow>)

class ProxyWriter(@JvmField val dao: RowInserter<ProxyWriterRow>)
