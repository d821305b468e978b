/*
 * Describes one socket table file by its file name, its protocol, and the numbers of the columns
 * that hold the inode and the connection state.
 */
package unnamed

/**
 * 套接字表描述。
 *
 * @constructor 创建套接字表实例
 * @property inodeColumn inode列的编号
 * @property stateColumn 连接状态列的编号
 * @property fileName 文件名
 * @property protocol 协议
 */
class SocketTable(
    val inodeColumn: Int,
    val stateColumn: Int,
    val fileName: String,
    val protocol: String
) {

    /**
     * Two tables are equal only when the file name, the protocol and both column numbers all
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocketTable) return false

        if (fileName != other.fileName) return false
        if (protocol != other.protocol) return false
        if (inodeColumn != other.inodeColumn) return false
        if (stateColumn != other.stateColumn) return false

        return true
    }

    override fun hashCode(): Int {
        // The same four fields are combined with the usual factor of 31, so the hash code agrees
        // with equals.
        var result = fileName.hashCode()
        result = 31 * result + protocol.hashCode()
        result = 31 * result + inodeColumn.hashCode()
        result = 31 * result + stateColumn.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocketTable(fileName=$fileName, protocol=$protocol, inodeColumn=$inodeColumn, stateColumn=$stateColumn)"
    }
}
