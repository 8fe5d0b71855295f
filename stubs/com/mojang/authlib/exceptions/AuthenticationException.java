package com.mojang.authlib.exceptions;

// Stand-in for the game's sign-in library (host program, see README): a refused sign-in.
public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
