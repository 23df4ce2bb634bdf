/*
 * Declares an InstanceIDListenerService subclass that adds nothing and keeps all inherited
 * behavior.
 */
package com.talvira.module.push;

import com.google.android.gms.iid.InstanceIDListenerService;

public class TalviraInstanceIDListenerService extends InstanceIDListenerService {
}
