package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app's layouts with those of the
 * data-binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zensatra.enterprise.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
