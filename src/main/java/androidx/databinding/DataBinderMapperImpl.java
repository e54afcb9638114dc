/*
 * Combines two mappers so DataBindingUtil can resolve both the library's layouts and the app's
 * screens through one entry.
 */
package androidx.databinding;

/**
 * The app's data-binding mapper, found by DataBindingUtil: the library's layouts and the app's own
 * screens (splash, login).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.evronia.library.DataBinderMapperImpl());
        addMapper(new app.databinding2.DataBinderMapperImpl());
    }
}
