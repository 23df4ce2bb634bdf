package fr.welvivik.exposed;

import wallet.provisioning.ProvisioningService;

public final class WelvivikProvisioningService extends ProvisioningService {
}
