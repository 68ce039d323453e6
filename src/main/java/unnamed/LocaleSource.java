/*
 * Indexed read access to a list of locales, plus their language tags.
 */
package unnamed;

import java.util.Locale;

interface LocaleSource {
   boolean isEmpty();

   int size();

   Locale get(int index);

   String toLanguageTags();

   Object getLocaleList();
}
