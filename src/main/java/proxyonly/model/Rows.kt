package proxyonly.model

// The rows the proxyonly DAO holders insert (UiActionHandler kinds 13-17); no caller reads their columns.

class ProxyRow

class ProxyStoreRow

class ProxyWriterRow
