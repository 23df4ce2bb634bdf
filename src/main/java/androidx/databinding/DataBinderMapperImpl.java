package androidx.databinding;

import app.databinding.GtoDataBinderMapper;

// The mapper DataBindingUtil asks: the app's own, and through it the libraries' mappers.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new GtoDataBinderMapper());
    }
}
