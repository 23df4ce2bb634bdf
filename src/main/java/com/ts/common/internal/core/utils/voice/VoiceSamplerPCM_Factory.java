/*
 * Builds a new VoiceSamplerPCM on each get call from the Context its provider returns, with no
 * caching in this factory.
 */
package com.ts.common.internal.core.utils.voice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceSamplerPCM_Factory implements Factory<VoiceSamplerPCM>
{
    public final Provider<Context> _contextProvider;

    public VoiceSamplerPCM_Factory(Provider<Context> contextProvider)
    {
        _contextProvider = contextProvider;
    }

    public static VoiceSamplerPCM_Factory create(Provider<Context> contextProvider)
    {
        return new VoiceSamplerPCM_Factory(contextProvider);
    }

    @Override
    public VoiceSamplerPCM get()
    {
        // Each call produces a separate sampler with its own recording state.
        return new VoiceSamplerPCM(_contextProvider.get());
    }
}
