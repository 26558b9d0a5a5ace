package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads (the build's data binding compiler normally
 * writes it): hands every layout on to this module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper merged in, so only this module's layouts can be bound through
    // DataBindingUtil.
    addMapper(new com.syrivan.skitudelibrary.DataBinderMapperImpl());
  }
}
