package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it merges the app's mapper, which adds the
 * adapters library's one through collectDependencies. (The binding compiler normally writes it.)
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new de.vallerio.DataBinderMapperImpl());
    }
}
