/*
 * Column header strings indexed to match FileListModelConstants, with the selection path at 0 and
 * the class at 1. The column count is the array length.
 */
package vrts.nbu.admin.bpmgmt;

class FileListColumnHeaders implements FileListModelConstants, LocalizedString
{

    static int getColumnCount()
    {
        return array.length;
    }

    static final String array[];

    static 
    {
        array = new String[2];
        array[0] = LocalizedString.HEADER_SEL_LIST;
        array[1] = LocalizedString.HEADER_CLASS;
    }
}
