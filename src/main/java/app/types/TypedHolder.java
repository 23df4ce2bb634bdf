package app.types;

import app.model3.ItemGroup;

public interface TypedHolder<T extends ItemGroup> {}
