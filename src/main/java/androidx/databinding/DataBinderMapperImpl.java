package androidx.databinding;

/**
 * The binder mapper that DataBindingUtil loads: it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvevex.DataBinderMapperImpl());
    }
}
