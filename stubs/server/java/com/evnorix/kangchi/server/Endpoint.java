// Stand-in of the KangChi app's server (tests and the start command): one endpoint, "api/<name>.rm" -> its answer.
package com.evnorix.kangchi.server;

/** Answers one request; the returned value (usually {@link Reply#ok}) is written as JSON. Throw {@link Fail} to refuse. */
public interface Endpoint {
    Object call(Req r);
}
