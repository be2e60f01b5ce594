// What the data-binding compiler generates for the app: the mapper DataBindingUtil loads, joining the app's own mapper.
package androidx.databinding;

/**
 * Its constructor registers the app's own mapper, so DataBindingUtil can resolve the app's
 * layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalsario.allmelo.DataBinderMapperImpl());
  }
}
