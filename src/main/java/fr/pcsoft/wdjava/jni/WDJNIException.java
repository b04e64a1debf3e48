package fr.pcsoft.wdjava.jni; public class WDJNIException extends Exception {}
