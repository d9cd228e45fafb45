// Stand-in for the proxy class Realm's code generator makes for the app's UserAddressModel (library
// Realm, not usable here). The in-memory store keeps plain UserAddressModel instances, so no object is
// ever of this type; it exists because the model's @Parcel annotation lists it under implementations.
package io.realm;

public final class com_rensafen_aider_model_profile_UserAddressModelRealmProxy {

    private com_rensafen_aider_model_profile_UserAddressModelRealmProxy() {
    }
}
