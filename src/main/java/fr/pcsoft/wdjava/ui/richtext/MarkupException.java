package fr.pcsoft.wdjava.ui.richtext;

/** Exception sur le markup */
final class MarkupException extends Exception {
   MarkupException(){}
}
