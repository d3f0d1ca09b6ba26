#!/usr/bin/env python3
"""Prints aapt2 --stable-ids lines for every constant of the checked-in R classes, so the linked
resource table keeps the ids that the code was written against."""
import re
FILES = ["src/main/java/com/mobile/niklogger/R.java", "src/main/java/androidx/cardview/R.java",
         "src/main/java/androidx/test/core/R.java"]
seen = {}
for path in FILES:
    kind = None
    for line in open(path):
        m = re.search(r"class (\w+)", line)
        if m and m.group(1) != "R":
            kind = m.group(1)
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
            seen[f"com.mobile.niklogger:{kind}/{name}"] = m.group(2)
for key, value in seen.items():
    print(f"{key} = {value}")
