package com.ts.common.internal.core.collection.impl;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsCollector_Factory implements Factory<ContactsCollector> {
  public final Provider<ContentResolver> contentResolverProvider;

  public ContactsCollector_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public ContactsCollector get() {
    return new ContactsCollector(contentResolverProvider.get());
  }

  public static ContactsCollector_Factory create(Provider<ContentResolver> contentResolverProvider) {
    return new ContactsCollector_Factory(contentResolverProvider);
  }
}
