package android.databinding;

/** Normally generated; DataBindingUtil's static initializer does {@code new DataBinderMapperImpl()}. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new rentalin.lf.com.DataBinderMapperImpl());
    }
}
