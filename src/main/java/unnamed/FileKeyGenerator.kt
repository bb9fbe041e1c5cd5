/*
 * Formats a file as its path, a colon and its last-modified time, ignoring options.
 */
package unnamed

import java.io.File

class FileKeyGenerator : ValueFormatter<File> {

    override fun format(value: File, options: FormatOptions): String = "${value.path}:${value.lastModified()}"
}
