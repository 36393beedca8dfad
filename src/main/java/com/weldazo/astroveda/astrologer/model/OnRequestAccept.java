/*
 * Declares two callbacks, each receiving the AstrologerData of a request, one to accept it and one
 * to reject it.
 */
package com.weldazo.astroveda.astrologer.model;

public interface OnRequestAccept {
    void acceptRequest(AstrologerData astrologerData);

    void rejectRequest(AstrologerData astrologerData);
}
