package vrts.nbu;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;

// this class is essentially a struct to hold information about an error.
class ErrorInfo implements LocalizedConstants {
  // error code
  String errCode;
  
  // short description about the error to be used in the bullet list.
  String shortDesc;
  
  // "problem" description
  String problemDesc;

  // lines following the problem description
  String tsData;

  /**
   * Runs bperror for the code and splits its output. Line 0 is the short description, the lines up
   * to the first blank one are the problem description, and the lines after it are tsData.
   */
  ErrorInfo(ServerRequest sr, String errCode){
    this.errCode = errCode;
    String cmd = "\"" +
      sr.getNBAdmincmdPath() + "bperror\" -S " + errCode + " -r";
    try{
      ServerRequestPacket srp = sr.execCommand(cmd, true);
      // A nonzero status leaves every text field empty instead of null.
      if(srp.statusCode != 0) {
          shortDesc = ST_INVALID_STATUS_CODE;
          tsData = "";
          problemDesc = "";
          return;
      }
      shortDesc = srp.dataFromServer[0];
      
      // find the first empty line after the short description
      int i=1;
      // i ends at the first null or blank line. For example, for [short, p1, p2, "", t1], i is 3,
      // problemDesc is "p1\np2" and tsData is "t1".
      for(i=1; i<srp.dataFromServer.length &&
              (srp.dataFromServer[i] != null) &&
              (srp.dataFromServer[i].trim().length() != 0);
          i++);
      // With no blank separator, problemDesc and tsData stay null.
      if (i < 1 || i >= srp.dataFromServer.length)
          return;
      
      StringBuffer tempBuff = new StringBuffer(256);
      for(int line=0; line<i-1; line++){
          if(line != 0)
              tempBuff.append("\n");
          tempBuff.append(srp.dataFromServer[line+1]);
      }
      problemDesc = tempBuff.toString();
      
      tempBuff.setLength(0);
      int remainingLines = srp.dataFromServer.length - i - 1;
      for(int line=0; line<remainingLines; line++) {
          if(line != 0)
              tempBuff.append("\n");
          tempBuff.append(srp.dataFromServer[i+line+1]);
      }
      tsData = tempBuff.toString();
    } catch(ServerException se) {
        se.printStackTrace();
        tsData = problemDesc = shortDesc = "";
    }
    
  }

  // are you comparing two ErrorInfo's or an errorInfo to a String
  public boolean equals(Object o) {
    // Equality uses errCode only, so an ErrorInfo also equals a String holding its code. hashCode
    // uses the same field.
    if (o instanceof String)
      return errCode.equals((String)o);
    else if (o instanceof ErrorInfo)
      return errCode.equals(((ErrorInfo) o).errCode);
    else
      return false;
  }

  public int hashCode() {
    return errCode.hashCode();
  }
}
