/*
 * Empty interface used as the type argument of WebApiService's base class.
 */
package com.rensafen.aider.network.apis.web;

public interface WebApi {

}
