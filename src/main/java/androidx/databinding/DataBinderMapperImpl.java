package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (what the data binding compiler writes for the
 * app): it hands every layout on to the app's own mapper, which adds the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elrinix.app.podcast.DataBinderMapperImpl());
  }
}
