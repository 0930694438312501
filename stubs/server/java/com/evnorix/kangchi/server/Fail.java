// Stand-in of the KangChi app's server (tests and the start command): a refused request, answered as a failure envelope.
package com.evnorix.kangchi.server;

/** Thrown by an endpoint to answer {"code":code,"info":info,"msg":info}; code "200" unless told otherwise. */
public class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final String code;
    public final String info;

    public Fail(String info) {
        this("200", info);
    }

    public Fail(String code, String info) {
        super(code + " " + info);
        this.code = code;
        this.info = info;
    }
}
