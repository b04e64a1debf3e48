package fr.pcsoft.wdjava.database.hf.session.state;

final class QueryState {
    static final String label = decrypt(toXorChars("")),
        sqlPrefix = decrypt(toXorChars("")),
        sqlSuffix = decrypt(toXorChars("")),
        defaultName = decrypt(toXorChars("")),
        separator = decrypt(toXorChars(""));
    String name;
    int position;
    int rowCount;
    String currentName;
    String path;
    int offset;
    int length;
    String type = "";

    QueryState() {
        this.name = "";
        this.rowCount = 0;
        this.position = 0;
        this.currentName = defaultName;
    }

    QueryState(QueryStateFactory owner) {
        this();
    }

    private static String decrypt(char[] data) {
        for (int i = 0; data.length > i; i++) {
            char c;
            switch (i % 5) {
                case 0:
                    c = '7';
                    break;
                case 1:
                    c = '\u0006';
                    break;
                case 2:
                    c = '\r';
                    break;
                case 3:
                    c = 'I';
                    break;
                default:
                    c = 'Q';
                    break;
            }
            data[i] = (char) (data[i] ^ c);
        }
        return new String(data).intern();
    }

    private static char[] toXorChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 'Q');
        }
        return charArray;
    }
}
