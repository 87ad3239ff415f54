package vrts.nbu.admin.utils;

/**
 * Common type of the image (catalog) classes: the search and results panels, the event handlers
 * and their table models implement it. It declares no members; the texts they share are in
 * LocalizedStrings.
 */
interface ImagesConstants {
}
