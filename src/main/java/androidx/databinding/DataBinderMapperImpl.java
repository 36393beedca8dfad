package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app's mapper (and, through it, the
 * adapters library's) into one lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldazo.astroveda.DataBinderMapperImpl());
  }
}
